/*
 * One class serves two roles, chosen by constructor. The AppDatabase constructor fills the Object
 * fields with Room helpers, and deletePlayerModFileById and queryPlayerModFilesById cast those
 * fields back to Room types, so the two methods need an instance built that way. The HostContext
 * constructor instead builds one list row: a title above a subtitle in a vertical column, centered
 * in a fixed-height white RelativeLayout with a one-line divider along its bottom. The finished
 * row is kept in secondStatementOrRoot.
 */
package rock.paper.scissors;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvoza.mod.core.db.AppDatabase;

import java.util.ArrayList;

// Built from a database, the fields hold the DAO helpers; built from a context, they hold the row's views.
public final class PlayerModFileView {
    /**
     * Holds the constructor's argument in both roles.
     */
    public final Object dbOrContext;
    public final Object insertAdapterOrTitle;
    public final Object firstWriteAdapterOrSubtitle;
    public final Object secondWriteAdapterOrTextColumn;
    public final Object deleteStatementOrDivider;
    public final Object secondStatementOrRoot;

    /**
     * The integer passed to each helper selects its variant; the two PlayerModFileInfoAdapter
     * instances differ only by that index.
     */
    public PlayerModFileView(final AppDatabase __db) {
        this.dbOrContext = __db;
        this.insertAdapterOrTitle = new ModEntityInsertAdapter(this, __db, 1);
        this.firstWriteAdapterOrSubtitle = new PlayerModFileInfoAdapter(__db, 0);
        this.secondWriteAdapterOrTextColumn = new PlayerModFileInfoAdapter(__db, 1);
        this.deleteStatementOrDivider = new DaoSharedStatement(this, __db, 0);
        this.secondStatementOrRoot = new DaoSharedStatement(this, __db, 1);
    }

    /**
     * Runs the shared statement built with index 0, binding modId to its single parameter; a null
     * id is bound as SQL NULL.
     */
    public final void deletePlayerModFileById(final String modId) {
        final RoomDatabase _db = (RoomDatabase) dbOrContext;
        // Room's guard against making this blocking call from inside a suspending transaction.
        _db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _sharedStmt = (SharedSQLiteStatement) deleteStatementOrDivider;
        final SupportSQLiteStatement _stmt = _sharedStmt.acquire();
        if (modId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, modId);
        }
        // The update runs in a transaction, and the affected-row count it returns is discarded.
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
            _sharedStmt.release(_stmt);
        }
    }

    /**
     * A null id binds NULL, and since "id = NULL" is never true in SQL, that call returns an empty
     * list rather than rows with a null id.
     */
    public final ArrayList<PlayerModFileInfoEntity> queryPlayerModFilesById(final String id) {
        final String _sql = "select * from PlayerModFileInfoEntity where id = ?";
        // The query object is pooled with one argument slot and is released in the finally block.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        final RoomDatabase _db = (RoomDatabase) dbOrContext;
        _db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal.
        final Cursor _stmtAndReturn = DBUtil.query(_db, _stmt, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a result without a
            // path or id column throws here.
            final int _columnIndexOfPath = CursorUtil.getColumnIndexOrThrow(_stmtAndReturn, "path");
            final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmtAndReturn, "id");
            // The list is presized to the cursor's row count, so a query matching nothing returns
            // an empty list.
            final ArrayList<PlayerModFileInfoEntity> _result = new ArrayList<PlayerModFileInfoEntity>(_stmtAndReturn.getCount());
            while (_stmtAndReturn.moveToNext()) {
                final PlayerModFileInfoEntity _item;
                final String _tmpPath;
                // Each column is null-checked so a SQL NULL becomes a Java null in the entity.
                if (_stmtAndReturn.isNull(_columnIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _stmtAndReturn.getString(_columnIndexOfPath);
                }
                final String _tmpId;
                if (_stmtAndReturn.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmtAndReturn.getString(_columnIndexOfId);
                }
                _item = new PlayerModFileInfoEntity(_tmpPath,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool.
            _stmtAndReturn.close();
            _stmt.release();
        }
    }

    /**
     * Views are built bottom-up: the title and subtitle first, then the column that holds them,
     * then the divider, then the root that contains both.
     */
    public PlayerModFileView(final HostContext context) {
        dbOrContext = context;

        // The title is 14sp dark grey, cut to one line and ending in an ellipsis when too long.
        final TextView titleView = new TextView(context);
        final LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setTextSize(14f);
        titleView.setTextColor(Color.parseColor("#FF333333"));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLayoutParams(titleParams);
        insertAdapterOrTitle = titleView;

        final TextView subtitleView = new TextView(context);
        final ViewGroup.MarginLayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Context subtitleContext = subtitleView.getContext();
        // Only the top margin is set, 6f through ApiClient.dpToPx, putting space between the
        // subtitle and the title.
        subtitleParams.setMargins(0, ApiClient.dpToPx(subtitleContext, 6f), 0, 0);
        subtitleView.setTextSize(11f);
        subtitleView.setTextColor(Color.parseColor("#FF999999"));
        subtitleView.setLayoutParams(subtitleParams);
        firstWriteAdapterOrSubtitle = subtitleView;

        final LinearLayout textColumn = new LinearLayout(context);
        final RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column spans the parent's width and is vertically centered, with a start margin of
        // 16f through dpToPx.
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        final Context columnContext = textColumn.getContext();
        columnParams.setMarginStart(ApiClient.dpToPx(columnContext, 16f));
        textColumn.setLayoutParams(columnParams);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        // Adding the title first puts it above the subtitle in the vertical column.
        textColumn.addView((View) insertAdapterOrTitle);
        textColumn.addView((View) firstWriteAdapterOrSubtitle);
        secondWriteAdapterOrTextColumn = textColumn;

        final View divider = new View(context);
        final Context dividerContext = divider.getContext();
        final int dividerHeight = ApiClient.dpToPx(dividerContext, 1f);
        // The divider is full width with a height of 1f through dpToPx, pinned to the bottom of
        // the row.
        final RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
        deleteStatementOrDivider = divider;

        final RelativeLayout root = new RelativeLayout(context);
        final Context rootContext = root.getContext();
        final int rootHeight = ApiClient.dpToPx(rootContext, 65f);
        // The row height is fixed at 65f through dpToPx, so long text is kept short by the title's
        // single-line limit.
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootHeight));
        root.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // The whole row is the click target; this listener does nothing until the list sets its own.
        root.setOnClickListener(new EmptyClickListener(2));
        // The divider is added after the column, so it draws on top if the two overlap.
        root.addView((View) secondWriteAdapterOrTextColumn);
        root.addView((View) deleteStatementOrDivider);
        secondStatementOrRoot = root;
    }
}
