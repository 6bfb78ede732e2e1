/*
 * LiveData observer that sends each change to one of two AIVideoActivity methods, chosen by kind;
 * owner must be that activity.
 */
package com.solvinix.mainapp.aivideo;

import androidx.lifecycle.Observer;

public final class AIVideoStateObserver<T> implements Observer<T> {
  public final int kind;

  public final Object owner;

  public AIVideoStateObserver(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  // kind 0 shows the ad dialog, kind 1 the pay page
  @Override
  public final void onChanged(T isShow) {
    // A kind other than 0 or 1 throws a NullPointerException on the first change.
    switch (this.kind) {
      default:
        throw null;
      case 1:
        ((Boolean)isShow).booleanValue();
        ((AIVideoActivity)this.owner).showPayPageAfterTip();
        return;
      case 0:
        break;
    } 
    ((Boolean)isShow).booleanValue();
    ((AIVideoActivity)this.owner).showTasAdDialog();
  }
}
