/*
 * Attaches the settings screen's views to the fields of a SettingsActivity and sends taps on its
 * two option rows to that activity's submit method. The constructor looks each view up by id.
 * unbind later clears those same fields and listeners, so the calls must come in that order, and
 * unbind may run only once.
 */
package com.quavarex.whatsappdownloader;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    /**
     * Kept so unbind can remove this row's click listener after the activity's own field has been
     * cleared.
     */
    public View viewPathChange;
    public View viewDeleteAll;

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.textDirectory = Utils.findRequiredViewAsType(source, R.id.textDirectory, "field 'textDirectory'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.llPathChange, "field 'llPathChange' and method 'submit'");
        target.llPathChange = Utils.castView(view, R.id.llPathChange, "field 'llPathChange'", LinearLayout.class);
        viewPathChange = view;
        // Both rows call the same submit, so submit has to tell them apart by the view it is
        // passed. The debouncing listener drops a repeat tap that comes before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDeleteAll, "field 'llDeleteAll' and method 'submit'");
        target.llDeleteAll = Utils.castView(view, R.id.llDeleteAll, "field 'llDeleteAll'", LinearLayout.class);
        viewDeleteAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textDirectory = null;
        target.mToolbar = null;
        target.llPathChange = null;
        target.llDeleteAll = null;

        viewPathChange.setOnClickListener(null);
        viewPathChange = null;
        viewDeleteAll.setOnClickListener(null);
        viewDeleteAll = null;
    }
}
