/*
 * Stand-in for Aurora IMUI's PtrUIHandler: a view that follows a PullToRefreshLayout's header state
 * (e.g. PtrDefaultHeader).
 */
package cn.jiguang.imui.messages.ptr;

public interface PtrUIHandler {

    /** The header is closed again. */
    void onUIReset(PullToRefreshLayout frame);

    /** A pull has started. */
    void onUIRefreshPrepare(PullToRefreshLayout frame);

    void onUIRefreshBegin(PullToRefreshLayout frame);

    void onUIRefreshComplete(PullToRefreshLayout frame);

    /** The header shows offset of its headerHeight pixels. */
    void onUIPositionChange(PullToRefreshLayout frame, int offset, int headerHeight);
}
