/*
 * Abstract base for the home layout binding. It exposes the eight views as public final fields and
 * keeps the SnsButtonActions view model in a protected field that HomeBinding assigns and reads.
 * The constructor only stores the views it is handed; the subclass decides which slot of the
 * bindings array feeds each parameter.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.home.SnsButtonActions;

public abstract class HomeBindingBase extends ViewDataBinding {
  protected SnsButtonActions viewModel;

  public final RelativeLayout rootLayout;

  public final Button firstButton;

  public final Button secondButton;

  public final ImageView logoImage;

  public final LinearLayout contentLayout;

  public final Button thirdButton;

  public final Button fourthButton;

  public final TextView titleText;

  protected HomeBindingBase(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout rootLayout, Button firstButton, Button secondButton, ImageView logoImage,
      LinearLayout contentLayout, Button thirdButton, Button fourthButton, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.titleText = titleText;
  }
}
