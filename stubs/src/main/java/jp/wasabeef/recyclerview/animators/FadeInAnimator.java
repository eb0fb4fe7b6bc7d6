// Stand-in for recyclerview-animators' jp.wasabeef.recyclerview.animators.FadeInAnimator.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Added rows fade in and removed rows fade out, with the add/remove/move durations the caller
 * sets: DefaultItemAnimator already animates exactly that.
 */
public class FadeInAnimator extends DefaultItemAnimator {
}
