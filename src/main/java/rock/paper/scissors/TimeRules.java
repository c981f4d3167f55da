/*
 * Builds a TimeRules value from a JSON object that holds start and end time strings and an
 * optional cycle. Missing time fields become empty strings. When a cycle object exists, its day
 * numbers become a list of Longs, and each weekday entry becomes a RangeRule with a type string
 * and a list of excluded numbers.
 */
package rock.paper.scissors;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimeRules {
   public String endTime;
   public String startTime;
   public TimeCycle cycle;

   public static TimeRules fromJson(JSONObject json) {
      TimeRules rules = new TimeRules();
      rules.startTime = json.optString("time_start", "");
      rules.endTime = json.optString("time_end", "");
      // Without a cycle object, rules.cycle is left unset and no TimeCycle is built.
      JSONObject cycleJson = json.optJSONObject("cycle");
      if (cycleJson != null) {
         TimeCycle cycle = new TimeCycle();
         ArrayList daysList = new ArrayList();
         JSONArray dayArray = cycleJson.optJSONArray("day");
         if (dayArray != null && dayArray.length() != 0) {
            int i = 0;
            for(int daysLength = dayArray.length(); i < daysLength; ++i) {
               // optLong yields 0 for an entry that is not a number, so [1, "x", 3] becomes [1, 0,
               // 3].
               daysList.add(Long.valueOf(dayArray.optLong(i)));
            }
         }

         // days is always assigned, even as an empty list when the day array is missing or empty.
         cycle.days = daysList;
         ArrayList weekDaysList = new ArrayList();
         JSONArray weekdayArray = cycleJson.optJSONArray("weekday");
         if (weekdayArray != null && weekdayArray.length() != 0) {
            int i = 0;
            for(int weekdayCount = weekdayArray.length(); i < weekdayCount; ++i) {
               JSONObject currentRuleJson = weekdayArray.optJSONObject(i);
               RangeRule currentRule = new RangeRule();
               currentRule.type = currentRuleJson.optString("type", "");
               currentRuleJson.optLong("start");
               ArrayList excludeList = new ArrayList();
               JSONArray excludeArray = currentRuleJson.optJSONArray("exclude");
               if (excludeArray != null && excludeArray.length() != 0) {
                  int j = 0;
                  for(int excludeLength = excludeArray.length(); j < excludeLength; ++j) {
                     excludeList.add(Long.valueOf(excludeArray.optLong(j)));
                  }
               }

               // Each rule gets its own exclude list, which is empty when the exclude array is
               // absent.
               currentRule.exclude = excludeList;
               weekDaysList.add(currentRule);
            }

            // weekdays is only assigned when the weekday array has entries, so otherwise it keeps
            // the empty list TimeCycle starts with.
            cycle.weekdays = weekDaysList;
         }

         rules.cycle = cycle;
      }

      return rules;
   }
}
