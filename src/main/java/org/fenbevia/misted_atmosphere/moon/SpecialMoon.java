package org.fenbevia.misted_atmosphere.moon;

/**
 * Which kind of (optional) special full moon a given night is. NONE is the default every
 * non-special night.
 */
public enum SpecialMoon {
    /**
     * Also returned on a full night that matches no enabled interval.
     */
    NONE,
    BLOOD,
    BLUE
}
