/*
 * Tracks the views in one span of a StaggeredGridLayoutManager and caches that span's start and
 * end lines along the primary orientation. The line getters compute a value from the first or last
 * view only when the cache holds Integer.MIN_VALUE, and clear() resets both caches. Other helpers
 * scan the span's views for partly visible or focusable children, taking the layout's reverse flag
 * into account.
 */
package rock.paper.scissors;

import android.view.View;


import java.util.ArrayList;

public final class Span {

   public final StaggeredGridLayoutManager layoutManager;
   public final ArrayList views = new ArrayList<>();
   /**
    * Integer.MIN_VALUE in startLine or endLine means the value is not cached yet.
    */
   public int startLine;
   public int endLine;
   public int count;
   public final int index;

   public static StaggeredLayoutParams toSpanLayoutParams(View view) {
      return (StaggeredLayoutParams)view.getLayoutParams();
   }

   public Span(StaggeredGridLayoutManager layoutManager, int index) {
      this.layoutManager = layoutManager;
      this.startLine = Integer.MIN_VALUE;
      this.endLine = Integer.MIN_VALUE;
      this.count = 0;
      this.index = index;
   }

   public final int getStartLine(int invalidLine) {
      if (this.startLine != Integer.MIN_VALUE) {
         return this.startLine;
      } else if (this.views.size() == 0) {
         // An empty span returns the caller's fallback without caching it, so a later call after
         // views are added still computes a real line.
         return invalidLine;
      } else {
         View firstView = (View)this.views.get(0);
         StaggeredLayoutParams layoutParams = toSpanLayoutParams(firstView);
         this.startLine = this.layoutManager.mPrimaryOrientation.getDecoratedStart(firstView);
         layoutParams.getClass();
         return this.startLine;
      }
   }

   public final int getEndLine(int invalidLine) {
      if (this.endLine != Integer.MIN_VALUE) {
         return this.endLine;
      } else if (this.views.size() == 0) {
         return invalidLine;
      } else {
         this.cacheEndLine();
         return this.endLine;
      }
   }

   /**
    * Expects at least one view; on an empty list the index is -1 and get throws
    * IndexOutOfBoundsException.
    */
   public final void cacheEndLine() {
      View lastView = (View)this.views.get(this.views.size() - 1);
      StaggeredLayoutParams layoutParams = toSpanLayoutParams(lastView);
      this.endLine = this.layoutManager.mPrimaryOrientation.getDecoratedEnd(lastView);
      layoutParams.getClass();
   }

   /**
    * With reverse layout the scan runs from index 0 upward; otherwise it runs from the last index
    * down to 0.
    */
   public final int findFirstVisiblePosition() {
      if (this.layoutManager.mReverseLayout) {
         return this.findVisibleIndexBetween(0, this.views.size());
      } else {
         return this.findVisibleIndexBetween(this.views.size() - 1, -1);
      }
   }

   public final int findLastVisiblePosition() {
      if (this.layoutManager.mReverseLayout) {
         return this.findVisibleIndexBetween(this.views.size() - 1, -1);
      } else {
         return this.findVisibleIndexBetween(0, this.views.size());
      }
   }

   /**
    * Only end == -1 is tested; any other value takes the backward walk.
    */
   public final View findFocusableChild(int start, int end) {
      ArrayList views = this.views;
      StaggeredGridLayoutManager manager = this.layoutManager;
      View candidate = null;
      if (end == -1) {
         int size = views.size();
         // Walks forward and returns the last focusable view before the first one past start.
         // Example, not reversed: positions 3, 5 and 7 with start 6 return the view at 5.
         for (int i = 0; i < size; i++) {
            View view = (View)views.get(i);
            if (manager.mReverseLayout && ViewPositions.positionOf(view) <= start
                  || !manager.mReverseLayout && ViewPositions.positionOf(view) >= start
                  || !view.hasFocusable()) {
               return candidate;
            }
            candidate = view;
         }
         return candidate;
      }

      // Walks backward instead. Example, not reversed: positions 3, 5 and 7 with start 4 take 7,
      // then 5, stop at 3, and return the view at 5.
      for (int i = views.size() - 1; i >= 0; i--) {
         View view = (View)views.get(i);
         if (manager.mReverseLayout && ViewPositions.positionOf(view) >= start
               || !manager.mReverseLayout && ViewPositions.positionOf(view) <= start
               || !view.hasFocusable()) {
            break;
         }
         candidate = view;
      }
      return candidate;
   }

   // Returns the position of the first view in the range that overlaps the padded bounds
   // without lying fully inside them, or -1.
   public final int findVisibleIndexBetween(int from, int toExclusive) {
      StaggeredGridLayoutManager manager = this.layoutManager;
      int boundsStart = manager.mPrimaryOrientation.getStartAfterPadding();
      int boundsEnd = manager.mPrimaryOrientation.getEndAfterPadding();
      int position = -1;
      // The direction comes from the bounds, so (size - 1, -1) walks down and (0, size) walks up.
      int step = toExclusive > from ? 1 : -1;
      for (int i = from; i != toExclusive; i += step) {
         View view = (View)this.views.get(i);
         int start = manager.mPrimaryOrientation.getDecoratedStart(view);
         int end = manager.mPrimaryOrientation.getDecoratedEnd(view);
         // Example with bounds 0 to 1000: a view from 900 to 1100 matches, while a view from 100
         // to 200 lies fully inside and is skipped.
         boolean mayMatch = start <= boundsEnd && end >= boundsStart;
         boolean fullyMatch = start >= boundsStart && end <= boundsEnd;
         if (mayMatch && !fullyMatch) {
            position = ViewPositions.positionOf(view);
            break;
         }
      }
      return position;
   }

   /**
    * Resets both caches so the next getter call recomputes them from the views.
    */
   public final void clear() {
      this.views.clear();
      this.startLine = Integer.MIN_VALUE;
      this.endLine = Integer.MIN_VALUE;
      this.count = 0;
   }
}
