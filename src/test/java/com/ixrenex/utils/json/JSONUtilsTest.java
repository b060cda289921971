/*
 * Checks the JSONUtils helpers on fastjson2 objects. arraySearch and valueSearch do loosely typed
 * lookups, copy makes a deep copy, and date2Str converts date values in place. isBlank tells which
 * values count as blank, and compare matches objects loosely.
 */
package com.ixrenex.utils.json;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import org.junit.jupiter.api.Test;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import static org.junit.jupiter.api.Assertions.*;

class JSONUtilsTest {
    /**
     * The string id "2" comes before the numeric 2, which shows that matching ignores type and
     * keeps the first hit. The entry with id 3 has no name.
     */
    private static final JSONArray USERS = JSON.parseArray(
            "[{\"id\":1,\"name\":\"Ann\"},{\"id\":\"2\",\"name\":\"Bob\"},{\"id\":2,\"name\":\"Cy\"},{\"id\":3}]");

    @Test
    void arraySearchGivesFirstMatch() {
        // The numeric 2 matches the string "2" first, so the result is Bob, not Cy.
        assertEquals("Bob", JSONUtils.arraySearch(USERS, "id", 2).getString("name"));
        assertEquals("Ann", JSONUtils.arraySearch(USERS, "id", "1").getString("name"));
        assertNull(JSONUtils.arraySearch(USERS, "id", 9));
    }

    @Test
    void valueSearchGivesFieldOfFirstMatch() {
        assertEquals("Bob", JSONUtils.valueSearch(USERS, "id", 2, "name"));
        assertEquals("Ann", JSONUtils.valueSearch(USERS, "id", "1", "name"));
        assertNull(JSONUtils.valueSearch(USERS, "id", 9, "name"));
        // A row matches here but lacks the name field, and that gives null just like finding no
        // match.
        assertNull(JSONUtils.valueSearch(USERS, "id", 3, "name"));
    }

    @Test
    void copyIsDeep() {
        JSONObject source = JSON.parseObject("{\"a\":{\"b\":1},\"l\":[1]}");
        // The nested object and the list are both changed through the copy, and the source must
        // stay as parsed.
        JSONObject copy = JSONUtils.copy(source);
        copy.getJSONObject("a").put("b", 2);
        copy.getJSONArray("l").add(2);
        assertEquals(JSON.parseObject("{\"a\":{\"b\":2},\"l\":[1,2]}"), copy);
        assertEquals(JSON.parseObject("{\"a\":{\"b\":1},\"l\":[1]}"), source);
    }

    @Test
    void date2StrConvertsEveryRowInPlace() {
        LocalDateTime time = LocalDateTime.of(2026, 1, 2, 3, 4, 5, 123456789);
        JSONArray rows = new JSONArray();
        // The row mixes a date with a string, a number and a null. Only the date should change,
        // and the null entry keeps its key.
        rows.add(new JSONObject().fluentPut("t", time).fluentPut("s", "x").fluentPut("n", 1).fluentPut("z", null));
        rows.add(new JSONObject().fluentPut("t", Timestamp.valueOf(time)));
        JSONUtils.date2Str(rows);
        // A LocalDateTime is formatted to whole seconds, so 123456789 nanoseconds vanish. A
        // Timestamp keeps six fractional digits, giving .123456.
        assertEquals("2026-01-02 03:04:05", rows.getJSONObject(0).get("t"));
        assertEquals("x", rows.getJSONObject(0).get("s"));
        assertEquals(1, rows.getJSONObject(0).get("n"));
        assertTrue(rows.getJSONObject(0).containsKey("z"));
        assertEquals("2026-01-02 03:04:05.123456", rows.getJSONObject(1).get("t"));
    }

    @Test
    void isBlankTellsBlankValues() {
        JSONObject json = JSON.parseObject("{\"n\":null,\"a\":[],\"s\":\" \",\"o\":{},\"i\":0,\"t\":\"x\"}");
        // A missing key, null, an empty array and a whitespace-only string all count as blank. An
        // empty object, zero and text do not.
        for (String key : new String[]{"missing", "n", "a", "s"}) {
            assertTrue(JSONUtils.isBlank(json, key), key);
        }
        for (String key : new String[]{"o", "i", "t"}) {
            assertFalse(JSONUtils.isBlank(json, key), key);
        }
    }

    @Test
    void compareIsLoose() {
        // " Yes " equals "yes" after trimming and ignoring case. A null is treated like an absent
        // key, and "" like " ". The extra key that only the second object has is ignored.
        assertTrue(JSONUtils.compare(JSON.parseObject("{\"k\":\" Yes \",\"n\":null,\"b\":\"\"}"),
                JSON.parseObject("{\"k\":\"yes\",\"b\":\" \",\"extra\":1}")));
    }

    @Test
    void compareFailsOnAnyDifference() {
        assertFalse(JSONUtils.compare(JSON.parseObject("{\"k\":\"a\",\"m\":\"b\"}"), JSON.parseObject("{\"k\":\"a\",\"m\":\"c\"}")));
        assertFalse(JSONUtils.compare(JSON.parseObject("{\"k\":\"\"}"), JSON.parseObject("{\"k\":\"a\"}")));
        // A non-blank key of the first object that is absent from the second makes the comparison
        // fail.
        assertFalse(JSONUtils.compare(JSON.parseObject("{\"k\":\"a\"}"), JSON.parseObject("{}")));
    }
}
