/*
 * Stand-in for the support library's RecyclerView, which no reachable registry serves. The
 * floating action button library names it, and the JVM will not load that button without it.
 * Only what the button refers to is here; test classpath only.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private OnScrollListener listener;

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Only stores the listener, which this stub never calls; the support library's RecyclerView
     * calls it as its content scrolls.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
