package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for the game's PoseStack: a stack of JOML matrices. */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Matrix4f()); }

    public void pushPose() { stack.push(new Matrix4f(stack.peek())); }
    public void popPose() { stack.pop(); }
    public void translate(float x, float y, float z) { stack.peek().translate(x, y, z); }
    /**
     * Only the position matrix turns here; the game's PoseStack also rotates its normal matrix.
     */
    public void mulPose(Quaternionf rotation) { stack.peek().rotate(rotation); }
    /** True when only the base pose is left, i.e. every push had its pop. */
    public boolean clear() { return stack.size() == 1; }
    /** The current matrix, for the GuiGraphics stand-in. */
    public Matrix4f matrix() { return stack.peek(); }
}
