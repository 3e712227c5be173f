/*
 * Stand-in for Aurora IMUI's ChatInputView: a vertical LinearLayout (its children come from the layout) ending in a
 * menu container, hidden until used, whose height follows the soft keyboard's (setMenuContainerHeight).
 */
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ChatInputView extends LinearLayout {

    private FrameLayout menuContainer;

    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only the menu container is built here, whereas Aurora IMUI's ChatInputView inflates its own
     * input box, send button and menu buttons; any such views must come from the layout.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        menuContainer = new FrameLayout(context);
        menuContainer.setVisibility(View.GONE);
        addView(menuContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout were added after the container; keep it last.
        removeView(menuContainer);
        addView(menuContainer);
    }

    /** Heights of 0 or less are ignored (no keyboard measured yet). */
    public void setMenuContainerHeight(int height) {
        ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
        if (height > 0 && params.height != height) {
            params.height = height;
            menuContainer.setLayoutParams(params);
        }
    }
}
