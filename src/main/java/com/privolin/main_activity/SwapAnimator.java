/*
 * Animates two ImageViews, each picked by child index from a LinearLayout, so that each moves to
 * the other's screen position, and then trades them between their parent rows. swapAnimation uses
 * TranslateAnimation, and swapAnimation2 uses property animators on translationX and translationY.
 * Both take their offset from getDistancesBetweenViews and both finish in
 * swapViewsInDifferentRows. That method posts the removal and reinsertion to the shared handler
 * and then resets the translations. The row fields are overwritten on every call.
 */
package com.privolin.main_activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SwapAnimator {
    /**
     * Duration in milliseconds, used for every animation in both swap variants.
     */
    public static final int DURATION = 1000;
    protected LinearLayout row1;
    protected LinearLayout row2;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this object, and all posted swaps run there.
     */
    protected Handler handler = new Handler();

    public SwapAnimator() {
    }

    /**
     * Returns {dx, dy} from img1 to img2 in screen coordinates. For example, img1 at (100,400) and
     * img2 at (300,250) gives {200,-150}.
     */
    public int[] getDistancesBetweenViews(ImageView img1, ImageView img2) {
        int[] result = new int[2];
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];

        img1.getLocationOnScreen(loc1);
        img2.getLocationOnScreen(loc2);

        int img1X = loc1[0];
        int img1Y = loc1[1];

        int img2X = loc2[0];
        int img2Y = loc2[1];

        int img1XDist = img2X - img1X;
        result[0] = img1XDist;

        int img1YDist = img2Y - img1Y;
        result[1] = img1YDist;

        return result;
    }

    /**
     * Uses window coordinates, unlike the screen coordinates used by getDistancesBetweenViews.
     */
    public int[] getViewXY(ImageView img1) {
        int[] result = new int[2];
        img1.getLocationInWindow(result);
        return result;
    }

    /**
     * Both indices must name ImageView children of their rows. TranslateAnimation only shifts
     * drawing, so the views keep their layout slots until the swap.
     */
    public void swapAnimation(final int indx1, final LinearLayout row1, final int indx2, final LinearLayout row2) {
        this.row1 = row1;
        this.row2 = row2;
        final ImageView img1 = (ImageView) row1.getChildAt(indx1);
        final ImageView img2 = (ImageView) row2.getChildAt(indx2);

        int[] deltasBetweenViews = getDistancesBetweenViews(img1,img2);
        final int img1XDist = deltasBetweenViews[0];
        final int img1YDist = deltasBetweenViews[1];

        TranslateAnimation anim1 = new TranslateAnimation(0, img1XDist, 0, img1YDist);
        // The negated offsets make img2 land where img1 started while img1 lands where img2
        // started.
        TranslateAnimation anim2 = new TranslateAnimation(0, -img1XDist, 0, -img1YDist);
        anim2.setDuration(DURATION);
        anim1.setDuration(DURATION);

        // Only anim2 gets a listener. Both animations have the same duration and start together,
        // so its end stands for both.
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // swapViewsInDifferentRows posts the actual removal again. The clearAnimation
                // calls below therefore run before the views change parents.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        swapViewsInDifferentRows(row1, row2, indx1, indx2);
                        img1.clearAnimation();
                        img2.clearAnimation();
                    }
                });
            }
        });

        img1.startAnimation(anim1);
        img2.startAnimation(anim2);
    }

    /**
     * ofFloat with a single value animates from the view's current translation to the target, so
     * the views really move and stay offset when the animation ends.
     */
    public void swapAnimation2(final int indx1, final LinearLayout row1, final int indx2, final LinearLayout row2) {
        this.row1 = row1;
        this.row2 = row2;
        final ImageView img1 = (ImageView) row1.getChildAt(indx1);
        final ImageView img2 = (ImageView) row2.getChildAt(indx2);

        int[] deltasBetweenViews = getDistancesBetweenViews(img1,img2);
        final int img1XDist = deltasBetweenViews[0];
        final int img1YDist = deltasBetweenViews[1];
        ObjectAnimator anim1X = ObjectAnimator.ofFloat(img1, "translationX", img1XDist);
        ObjectAnimator anim1Y = ObjectAnimator.ofFloat(img1, "translationY", img1YDist);

        AnimatorSet animSet1 = new AnimatorSet();
        animSet1.playTogether(anim1X, anim1Y);

        ObjectAnimator anim2X = ObjectAnimator.ofFloat(img2, "translationX", -img1XDist);
        ObjectAnimator anim2Y = ObjectAnimator.ofFloat(img2, "translationY", -img1YDist);

        AnimatorSet animSet2 = new AnimatorSet();
        animSet2.playTogether(anim2X, anim2Y);

        // Plays both views' sets at once; setDuration on this outer set is applied to every child
        // animation.
        AnimatorSet animSetAll = new AnimatorSet();
        animSetAll.playTogether(animSet1,animSet2);

        animSetAll.setDuration(DURATION);
        animSetAll.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Called with the translation offsets still in place; the swap zeroes them after
                // reinsertion.
                swapViewsInDifferentRows(row1, row2, indx1, indx2);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animSetAll.start();
    }

    /**
     * The children are read now, but the hierarchy change happens later on the handler. Below
     * HONEYCOMB the method does nothing.
     */
    public void swapViewsInDifferentRows(final LinearLayout row1, final LinearLayout row2, final int indx1, final int indx2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final ImageView child1 = (ImageView)row1.getChildAt(indx1);
            final ImageView child2 = (ImageView)row2.getChildAt(indx2);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // row1 and row2 must be different layouts. With one layout, the first removal
                    // would shift the child that indx2 refers to.
                    row1.removeViewAt(indx1);
                    row2.removeViewAt(indx2);
                    row1.addView(child2,indx1);
                    row2.addView(child1, indx2);
                    // Clears the offsets left by swapAnimation2 so that each view rests exactly in
                    // its new slot.
                    child1.setTranslationX(0);
                    child1.setTranslationY(0);
                    child2.setTranslationX(0);
                    child2.setTranslationY(0);
                }
            });
        }
}

}
