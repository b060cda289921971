/*
 * Builds a nested tree from a flat JSONArray of objects linked by "id" and "parentId", putting
 * each node's children under a "children" key. commonTree selects the roots, and children collects
 * descendants recursively, scanning the whole array again at each level. The input objects are
 * mutated and reused as the tree nodes.
 */
package com.ixrenex.utils.trees;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

public class TreeUtils {
    public static JSONArray commonTree(JSONArray arrays){
        JSONArray trees = new JSONArray();
        int lens = arrays.size();
        for (int i = 0; i < lens; i++) {
            JSONObject item = arrays.getJSONObject(i);
            // A root has a null, blank, "-1" or "0" parentId. Ids are matched as strings.
            if(item.getString("parentId") == null || item.getString("parentId").isBlank() || "-1".equals(item.getString("parentId")) || "0".equals(item.getString("parentId"))){
                JSONArray child = children(arrays,item.getString("id"));
                if(child.size() > 0){
                    item.put("children",child);
                }
                trees.add(item);
            }
        }
        return trees;
    }

    /**
     * 返回子元素
     * @param sources 原数据
     * @param parentId 父id
     */
    private static JSONArray children(JSONArray sources,String parentId){
        JSONArray childs = new JSONArray();
        int lens = sources.size();
        for (int i = 0; i < lens; i++) {
            JSONObject item = sources.getJSONObject(i);
            if(item.containsKey("parentId")){
                if(parentId.equals(item.getString("parentId"))){
                    childs.add(item);
                }
            }
        }
        for (int j = 0; j < childs.size(); j++) {
            JSONObject subitem = childs.getJSONObject(j);
            JSONArray subChild = children(sources,subitem.getString("id"));
            // Leaf nodes get no "children" key, because empty child arrays are skipped.
            if(subChild.size() > 0){
                subitem.put("children",subChild);
            }
        }

        return childs;
    }
}
