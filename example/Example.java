/*
 * Makes nine calls into the cron, JSON, result and tree helpers and prints each return value with
 * a numbered label. Each step builds its own input, except that step 8 reuses the users array from
 * step 2.
 */
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.ixrenex.utils.cron.CronUtils;
import com.ixrenex.utils.json.JSONUtils;
import com.ixrenex.utils.result.ResultT;
import com.ixrenex.utils.trees.TreeUtils;

import java.time.LocalDateTime;

/**
 * Calls each job of the library once and prints what comes back.
 */
public class Example {
    public static void main(String[] args) {
        // The start is 08:00, so the next noon fire time falls at 12:00 on the same day.
        System.out.println("1 nextTime:    " + CronUtils.nextTime("0 0 12 * * ?", LocalDateTime.of(2026, 1, 1, 8, 0)));

        JSONArray users = JSON.parseArray("[{\"id\":1,\"name\":\"Ann\"},{\"id\":2,\"name\":\"Bob\"}]");
        System.out.println("2 arraySearch: " + JSONUtils.arraySearch(users, "id", "2"));
        System.out.println("3 valueSearch: " + JSONUtils.valueSearch(users, "id", 1, "name"));

        JSONObject source = JSON.parseObject("{\"a\":{\"b\":1}}");
        // The copy is deep, so setting b to 2 inside the copy leaves b at 1 in the printed source.
        JSONObject copy = JSONUtils.copy(source);
        copy.getJSONObject("a").put("b", 2);
        System.out.println("4 copy:        " + copy + " source " + source);

        JSONArray rows = new JSONArray();
        rows.add(new JSONObject().fluentPut("at", LocalDateTime.of(2026, 1, 1, 8, 0, 5, 123)));
        // date2Str rewrites the rows in place, so the printed array holds a string instead of the
        // LocalDateTime. The string is cut to whole seconds, so the 123 nanoseconds are dropped.
        JSONUtils.date2Str(rows);
        System.out.println("5 date2Str:    " + rows);

        System.out.println("6 isBlank:     " + JSONUtils.isBlank(JSON.parseObject("{\"k\":\"  \"}"), "k"));
        // The result is true: values are trimmed and compared without case, and the extra key x in
        // the second object is ignored.
        System.out.println("7 compare:     " + JSONUtils.compare(JSON.parseObject("{\"k\":\" Yes\"}"), JSON.parseObject("{\"k\":\"yes\",\"x\":1}")));
        System.out.println("8 ResultT:     " + JSON.toJSONString(ResultT.success(users).pageInfo(JSON.parseObject("{\"page\":1}"))));

        // Each item names the previous one as its parent, so the three items nest into a single
        // root.
        JSONArray items = JSON.parseArray("[{\"id\":1,\"parentId\":0},{\"id\":2,\"parentId\":1},{\"id\":3,\"parentId\":2}]");
        System.out.println("9 commonTree:  " + TreeUtils.commonTree(items));
    }
}
