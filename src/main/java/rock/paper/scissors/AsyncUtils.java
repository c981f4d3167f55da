/*
 * Groups static helpers used elsewhere: three build styled notices, with a blue highlighted
 * phrase, shown to accounts that are under play-time limits or awaiting real-name review; others
 * read or compare an Android LocaleList; the rest complete a CompletableFuture normally or with an
 * error.
 */
package rock.paper.scissors;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/*
 * Static helpers for completing futures, reading locale lists and building the
 * play-time notices.
 */
public abstract class AsyncUtils {
    /**
     * Html.fromHtml in compact mode turns each font tag into a colored span, so callers get styled
     * text ready for a TextView.
     */
    public static Spanned unverifiedAccountNotice() {
        return Html.fromHtml("你当前为<font color=\"#1383EB\">未成年账号</font>，已被纳入防沉迷系统。根据国家相关规定，网络游戏仅可在周五、周六、周日和法定节假日每日20时至21时向未成年人提供60分钟网络游戏服务。当前时间段<font color=\"#1383EB\">无法游玩</font>，请合理安排时间", Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Reads index 0 only, which is the user's first locale preference in the list.
     */
    public static Locale firstLocale(LocaleList list) {
        return list.get(0);
    }

    /**
     * Calls equals on the list, not the argument, so a null list throws a NullPointerException
     * while a null object just compares unequal.
     */
    public static boolean localeListEquals(Object object, LocaleList list) {
        return list.equals(object);
    }

    public static Spanned playableTimeNotice() {
        return Html.fromHtml("你当前为<font color=\"#1383EB\">未成年账号</font>，已被纳入防沉迷系统。根据国家相关规定，网络游戏仅可在周五、周六、周日和法定节假日每日20时至21时向未成年人提供60分钟网络游戏服务。当前时间段<font color=\"#1383EB\">可进行游玩</font>，请合理安排时间", Html.FROM_HTML_MODE_COMPACT);
    }

    public static void failFuture(CompletableFuture future, Throwable err) {
        future.completeExceptionally(err);
    }

    public static void completeFuture(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static Spanned realNameAuthNotice() {
        return Html.fromHtml("当前您的实名信息审核处于<font color=\"#1383EB\">“认证中“</font>，根据相关政策要求，需通过认证才可进入游戏", Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Same as failFuture, but the parameter type limits callers to a CallbackException.
     */
    public static void failFutureWithError(CompletableFuture future, CallbackException err) {
        future.completeExceptionally(err);
    }
}
