/*
 * Checks the ResultT factories. success gives code 1 and the message "success", while fail gives
 * code 0 with the given message. Null data becomes an empty container, and each typed accessor
 * throws when the held data is the other kind. The chained setters msg and pageInfo return the
 * same instance and show up as fields when serialized.
 */
package com.ixrenex.utils.result;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ResultTTest {
    @Test
    void successAndFailCarryCodeMessageAndData() {
        JSONObject data = JSON.parseObject("{\"a\":1}");
        ResultT ok = ResultT.success(data);
        assertEquals(1, ok.getCode());
        assertEquals("success", ok.getMsg());
        // assertSame shows that the JSONObject is held by reference, not copied.
        assertSame(data, ok.JSONObjectData());
        ResultT fail = ResultT.fail("出错");
        assertEquals(0, fail.getCode());
        assertEquals("出错", fail.getMsg());
    }

    @Test
    void nullDataBecomesEmptyContainer() {
        assertTrue(ResultT.success((JSONObject) null).JSONObjectData().isEmpty());
        assertTrue(ResultT.success((JSONArray) null).JSONArrayData().isEmpty());
    }

    @Test
    void accessorOfOtherTypeThrows() {
        // success() with no argument holds JSONObject data, so asking for an array throws with a
        // message naming the held type.
        assertEquals("返回数据为JSONObject类型", assertThrows(RuntimeException.class, () -> ResultT.success().JSONArrayData()).getMessage());
        assertEquals("返回数据为JSONArray类型", assertThrows(RuntimeException.class, () -> ResultT.success(new JSONArray()).JSONObjectData()).getMessage());
    }

    @Test
    void msgAndPageInfoChainAndSerialize() {
        ResultT result = ResultT.success(JSON.parseArray("[1]"));
        assertSame(result, result.msg("done").pageInfo(JSON.parseObject("{\"page\":2}")));
        // The serialized form has exactly four keys: code, msg, data and pageInfo.
        assertEquals(JSON.parseObject("{\"code\":1,\"msg\":\"done\",\"data\":[1],\"pageInfo\":{\"page\":2}}"),
                JSON.parseObject(JSON.toJSONString(result)));
    }
}
