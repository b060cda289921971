/*
 * Stateless helpers over fastjson2 containers: first-match lookups by a key's value, a deep copy
 * through serialization, in-place conversion of date values to strings, a blankness check and a
 * loose field-by-field comparison. The methods do not call one another. The lookup and date
 * methods read each array element as a JSON object.
 */
package com.ixrenex.utils.json;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Set;

public class JSONUtils {
    /**
     * 数值搜索
     */
    public static JSONObject arraySearch(JSONArray source,String key,Object value){
        int len = source.size();
        JSONObject target = null;
        for (int i = 0; i < len; i++) {
            JSONObject json = source.getJSONObject(i);
            Object obj = json.get(key);
            // A match is by identity, equals or string form, so value 5 finds an element whose key
            // holds "5". The first match wins, and the result is null if none matches. value must
            // be non-null once an element holding the key is reached.
            if(obj != null && (value == obj || value.equals(obj) || value.toString().equals(obj.toString()))){
                target = json;
                break;
            }
        }
        return target;
    }
    /**
     * 数值搜索
     */
    public static Object valueSearch(JSONArray source,String sourceKey,Object value,String targetKey){
        int len = source.size();
        Object target = null;
        for (int i = 0; i < len; i++) {
            JSONObject json = source.getJSONObject(i);
            Object obj = json.get(sourceKey);
            if(obj != null && (value.equals(obj) || value.toString().equals(obj.toString()))){
                target = json.get(targetKey);
                break;
            }
        }
        return target;
    }
    /**
     * JSONObject值深拷贝
     * @param source 源
     * @return 拷贝的目标
     */
    public static JSONObject copy(JSONObject source){
        // Round-trips through JSON text, so nested objects and arrays in the result are new
        // instances that are not linked to source.
        return JSON.parseObject(source.toJSONString());
    }
    /**
     * 将时间转换为固定的字符串
     * @param array 源
     */
    public static void date2Str(JSONArray array){
        DateTimeFormatter dtf1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        DateTimeFormatter dtf2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
        int l = array.size();
        for (int i = 0; i < l; i++) {
            JSONObject json = array.getJSONObject(i);
            Set<String> keys = json.keySet();
            for(String key : keys){
                if(json.get(key) == null){
                    continue;
                }
                // LocalDateTime is cut to whole seconds, while Timestamp keeps six fractional
                // digits. Replacing values of existing keys during keySet iteration does not
                // change the key set, so the loop is not disturbed.
                if(json.get(key) instanceof LocalDateTime value){
                    json.put(key,dtf1.format(value));
                }else if(json.get(key) instanceof Timestamp value){
                    LocalDateTime time = value.toLocalDateTime();
                    json.put(key,dtf2.format(time));
                }
            }
        }
    }
    /**
     * 是否为空
     */
    public static boolean isBlank(JSONObject source,String key){
        if(source.containsKey(key)){
            Object obj = source.get(key);
            if(obj == null){
                return true;
            }else if(obj instanceof JSONArray tmp){
                if(tmp.size() == 0){
                    return true;
                }
            }else if(obj instanceof String){
                if(obj.toString().trim().equals("")){
                    return true;
                }
            }
        }else{
            return true;
        }
        return false;
    }
    /**
     * 判断两个JSONobject是否相同
     */
    public static boolean compare(JSONObject json1,JSONObject json2){
        // Only json1's keys are checked, so extra keys in json2 are ignored. Values are compared
        // as trimmed strings without regard to case, for example " A" equals "a".
        Set<String> keys = json1.keySet();
        for(String key : keys){
            String value1 = json1.getString(key);
            String value2 = json2.getString(key);
            if(value1 != null){
                value1 = value1.trim();
            }
            if(value2 != null){
                value2 = value2.trim();
            }
            // Null, missing and empty-after-trim values are treated as equal to each other, but
            // not equal to any non-empty value.
            if(value1 == null || value1.equals("")){
                if(value2 == null || value2.equals("")){
                    continue;
                }else{
                    return false;
                }
            }
            if(value2 == null || value2.equals("")){
                return false;
            }else{
                if(value1.equalsIgnoreCase(value2)){
                    continue;
                }else{
                    return false;
                }
            }
        }
        return true;
    }
}
