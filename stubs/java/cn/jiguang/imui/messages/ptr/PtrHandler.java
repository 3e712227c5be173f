/*
 * Stand-in for Aurora IMUI's PtrHandler: told by PullToRefreshLayout that the user pulled far enough to refresh;
 * the handler loads and then calls PullToRefreshLayout.refreshComplete().
 */
package cn.jiguang.imui.messages.ptr;

public interface PtrHandler {

    void onRefreshBegin(PullToRefreshLayout frame);
}
