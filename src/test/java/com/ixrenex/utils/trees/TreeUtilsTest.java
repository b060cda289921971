/*
 * Checks that commonTree turns a flat list linked by id and parentId into nested children arrays.
 * The children key is added only where a node has children.
 */
package com.ixrenex.utils.trees;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TreeUtilsTest {
    @Test
    void commonTreeNestsChildren() {
        JSONArray items = JSON.parseArray("[{\"id\":1,\"parentId\":0},{\"id\":2,\"parentId\":1},{\"id\":3,\"parentId\":2}]");
        // The leaf with id 3 gets no children key.
        assertEquals(JSON.parseArray("[{\"id\":1,\"parentId\":0,\"children\":[{\"id\":2,\"parentId\":1,"
                + "\"children\":[{\"id\":3,\"parentId\":2}]}]}]"), TreeUtils.commonTree(items));
    }

    @Test
    void rootsAndOrphans() {
        // A missing, blank, "-1" or 0 parentId makes the item a root. Item 5 points to a parent
        // that is not in the list, so it is dropped. Item 6 nests under root 3.
        JSONArray items = JSON.parseArray("[{\"id\":1},{\"id\":2,\"parentId\":\" \"},{\"id\":3,\"parentId\":\"-1\"},"
                + "{\"id\":4,\"parentId\":0},{\"id\":5,\"parentId\":9},{\"id\":6,\"parentId\":3}]");
        assertEquals(JSON.parseArray("[{\"id\":1},{\"id\":2,\"parentId\":\" \"},{\"id\":3,\"parentId\":\"-1\","
                + "\"children\":[{\"id\":6,\"parentId\":3}]},{\"id\":4,\"parentId\":0}]"), TreeUtils.commonTree(items));
    }
}
