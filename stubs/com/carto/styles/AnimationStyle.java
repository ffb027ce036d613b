// Stand-in for the Carto AnimationStyle shipped with the Neshan SDK (not served here): the
// settings built by AnimationStyleBuilder. The stand-in map does not play animations.
package com.carto.styles;

public class AnimationStyle {
    final AnimationType fadeAnimationType;
    final AnimationType sizeAnimationType;
    final float phaseInDuration;
    final float phaseOutDuration;

    AnimationStyle(AnimationType fadeAnimationType, AnimationType sizeAnimationType,
                   float phaseInDuration, float phaseOutDuration) {
        this.fadeAnimationType = fadeAnimationType;
        this.sizeAnimationType = sizeAnimationType;
        this.phaseInDuration = phaseInDuration;
        this.phaseOutDuration = phaseOutDuration;
    }
}
