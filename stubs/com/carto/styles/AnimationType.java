// Stand-in for the Carto AnimationType shipped with the Neshan SDK (not served here): the marker
// animation curves the app picks.
package com.carto.styles;

public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING
}
