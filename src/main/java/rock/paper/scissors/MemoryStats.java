/*
 * Thin static wrappers over Android platform calls: most read one named summary statistic from a
 * Debug.MemoryInfo snapshot as a string, one asks an activity for runtime permissions with a fixed
 * request code, and one sets the text direction heuristic on a StaticLayout builder. No state is
 * kept beyond the constant request code, so the calls can be made in any order.
 */
package rock.paper.scissors;

import android.app.Activity;
import android.os.Debug;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class MemoryStats {
   /**
    * Every permission request made here uses this same code, so the activity's result callback
    * cannot tell two such requests apart.
    */
   private static final int REQUEST_CODE = 10086;


   public static String getTotalPss(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.total-pss");
   }

   public static String getPrivateOtherMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.private-other");
   }

   public static String getSystemMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.system");
   }

   public static String getTotalSwap(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.total-swap");
   }

   public static String getJavaHeapMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.java-heap");
   }

   public static String getNativeHeapMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.native-heap");
   }

   public static String getCodeMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.code");
   }

   public static String getStackMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.stack");
   }

   public static String getGraphicsMemory(Debug.MemoryInfo info) {
      return info.getMemoryStat("summary.graphics");
   }

   public static void requestPermissions(Activity activity, String[] permissions) {
      activity.requestPermissions(permissions, REQUEST_CODE);
   }

   public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
       builder.setTextDirection(heuristic);
   }
}
