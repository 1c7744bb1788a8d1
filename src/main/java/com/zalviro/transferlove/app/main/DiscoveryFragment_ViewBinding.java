/*
 * Connects a DiscoveryFragment to its inflated layout. The constructor looks up seven views by
 * resource id and stores six of them as OptionItemView fields on the fragment. It gives all seven
 * a debouncing click listener that calls a matching fragment method. Each view that got a listener
 * is also kept here, so unbind can detach it later. Construction happens on the UI thread once the
 * layout exists, and unbind works only once: the first call clears the target reference and a
 * second call throws.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.zalviro.transferlove.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the bindings as
     * cleared.
     */
    private DiscoveryFragment target;

    /**
     * Views that received listeners are kept here apart from the fragment's fields, so unbind can
     * detach every listener, including the cookbook row's, which has no fragment field.
     */
    private View momentView;
    private View conferenceView;
    private View chatRoomView;
    private View robotView;
    private View channelView;
    private View saoyisaoView;
    private View cookbookView;

    @UiThread
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // absent from source; castView then throws if the view is not an OptionItemView, so a
        // layout mismatch fails at bind time rather than on a click.
        view = Utils.findRequiredView(source, R.id.momentOptionItemView, "field 'momentOptionItemView' and method 'moment'");
        target.momentOptionItemView = Utils.castView(view, R.id.momentOptionItemView, "field 'momentOptionItemView'", OptionItemView.class);
        momentView = view;
        // The listener captures the constructor's final target parameter, not this.target, so the
        // view keeps the fragment reachable until unbind removes the listener; the debouncing base
        // ignores further taps until the main thread runs its re-enable step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });
        view = Utils.findRequiredView(source, R.id.conferenceOptionItemView, "field 'conferenceOptionItemView' and method 'conference'");
        target.conferenceOptionItemView = Utils.castView(view, R.id.conferenceOptionItemView, "field 'conferenceOptionItemView'", OptionItemView.class);
        conferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.conference();
            }
        });
        view = Utils.findRequiredView(source, R.id.chatRoomOptionItemView, "field 'chatRoomOptionItemView' and method 'chatRoom'");
        target.chatRoomOptionItemView = Utils.castView(view, R.id.chatRoomOptionItemView, "field 'chatRoomOptionItemView'", OptionItemView.class);
        chatRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.robotOptionItemView, "field 'robotOptionItemView' and method 'robot'");
        target.robotOptionItemView = Utils.castView(view, R.id.robotOptionItemView, "field 'robotOptionItemView'", OptionItemView.class);
        robotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.robot();
            }
        });
        view = Utils.findRequiredView(source, R.id.channelOptionItemView, "field 'channelOptionItemView' and method 'channel'");
        target.channelOptionItemView = Utils.castView(view, R.id.channelOptionItemView, "field 'channelOptionItemView'", OptionItemView.class);
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.channel();
            }
        });
        view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'saoma'");
        target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", OptionItemView.class);
        saoyisaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saoma();
            }
        });
        // Only a click handler is bound for this row; the fragment gets no field for it, but
        // unbind still detaches its listener.
        view = Utils.findRequiredView(source, R.id.cookbookOptionItemView, "method 'cookbook'");
        cookbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cookbook();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment target = this.target;
        // The check runs before this.target is cleared, so only the first call gets past it and
        // any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.momentOptionItemView = null;
        target.conferenceOptionItemView = null;
        target.chatRoomOptionItemView = null;
        target.robotOptionItemView = null;
        target.channelOptionItemView = null;
        target.saoyisao = null;

        // Clearing this.target alone would not release the fragment, because each anonymous
        // listener holds it; removing the listeners does, and nulling the field then drops this
        // binding's hold on the view.
        momentView.setOnClickListener(null);
        momentView = null;
        conferenceView.setOnClickListener(null);
        conferenceView = null;
        chatRoomView.setOnClickListener(null);
        chatRoomView = null;
        robotView.setOnClickListener(null);
        robotView = null;
        channelView.setOnClickListener(null);
        channelView = null;
        saoyisaoView.setOnClickListener(null);
        saoyisaoView = null;
        cookbookView.setOnClickListener(null);
        cookbookView = null;
    }
}
