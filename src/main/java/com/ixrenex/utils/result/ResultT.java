/*
 * A response envelope carrying a status code (1 for success, 0 for failure), a message, a payload
 * that is either a JSONObject or a JSONArray, and optional paging info. Static factories build
 * instances, while msg and pageInfo mutate the same instance and return it for chaining.
 */
package com.ixrenex.utils.result;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.Serializable;

public class ResultT implements Serializable {
    private int code;
    private String msg;
    private Object data;
    private JSONObject pageInfo;
    /**
     * These private typed constructors replace a null payload with an empty container of the same
     * type, so results from the factories never carry null data.
     */
    private ResultT(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        if(data == null){
            data = new JSONObject();
        }
        this.data = data;
    }
    private ResultT(int code, String msg, JSONArray data) {
        this.code = code;
        this.msg = msg;
        if(data == null){
            data = new JSONArray();
        }
        this.data = data;
    }
    /**
     * The typed accessors throw when the payload is the other container type. A payload set to
     * null through the public four-argument or no-argument constructor makes both accessors throw.
     */
    public JSONObject JSONObjectData(){
        if(data instanceof JSONObject){
            return (JSONObject) data;
        }else{
            throw new RuntimeException("返回数据为JSONArray类型");
        }
    }
    public JSONArray JSONArrayData(){
        if(data instanceof JSONArray){
            return (JSONArray) data;
        }else{
            throw new RuntimeException("返回数据为JSONObject类型");
        }
    }
    public static ResultT success(JSONObject data) {
        return new ResultT(1,"success",data);
    }
    public static ResultT success(JSONArray data) {
        return new ResultT(1,"success",data);
    }
    public static ResultT success() {
        return new ResultT(1,"success",new JSONObject());
    }
    public static ResultT fail(String msg) {
        return new ResultT(0,msg,new JSONObject());
    }

    /**
     * Overwrites the message in place, so success().msg("saved") still has code 1.
     */
    public ResultT msg(String msg){
        this.msg = msg;
        return this;
    }
    public ResultT pageInfo(JSONObject pageInfo){
        this.pageInfo = pageInfo;
        return this;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public Object getData() {
        return this.data;
    }

    public JSONObject getPageInfo() {
        return this.pageInfo;
    }

    public ResultT(final int code, final String msg, final Object data, final JSONObject pageInfo) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.pageInfo = pageInfo;
    }

    public ResultT() {
    }
}
