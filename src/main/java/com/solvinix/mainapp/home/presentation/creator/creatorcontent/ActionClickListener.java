/*
 * Click listener whose behavior is fixed by an action code given at construction: 0 passes the
 * target activity and a CreateArticleActivity$showMultiModelDlg$1 callback to
 * Preconditions.showSheet, and 1 finishes the activity.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        Object targetObject = this.target;
        if (currentAction == 0) {
            // The target must be a CreateArticleActivity for either code, or the cast throws
            // ClassCastException.
            CreateArticleActivity activity = (CreateArticleActivity) targetObject;
            com.solvinix.mainapp.aipimg.presentation.Preconditions.showSheet(activity, new CreateArticleActivity$showMultiModelDlg$1(activity));
        } else if (currentAction == 1) {
            ((CreateArticleActivity) targetObject).finish();
        } else {
            throw null;
        }
    }

	public ActionClickListener(int action, Object target) {
		this.action = action;
		this.target = target;
	}
}
