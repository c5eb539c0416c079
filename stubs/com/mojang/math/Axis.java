package com.mojang.math;

import org.joml.Quaternionf;

/** Stand-in for the game's Axis: rotations about one axis. */
public interface Axis {
    /**
     * Only ZP exists here, unlike the game's Axis, which has all six.
     */
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
