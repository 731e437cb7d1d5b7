/*
 * Axis-aligned rectangle given by a top-left start and a size, used to test overlap and to build a
 * quad's corner vertices.
 */
package com.tortazo.special.effects.game;

public class Rect {
    public float startX;
    public float startY;
    public float width;
    public float height;

    public Rect(float startX, float startY, float width, float height) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    // true 碰撞了
    public boolean collision(Rect rect) {
        float rectLeftX = this.startX;
        float rectRightX = this.startX + this.width;
        float rectTopY = this.startY;
        float rectBottomY = this.startY + this.height;
        float rectLeftX2 = rect.startX;
        float rectRightX2 = rect.startX + rect.width;
        float rectTopY2 = rect.startY;
        float rectBottomY2 = rect.startY + rect.height;
        if (rectTopY > rectBottomY2) {
            return false;
        }
        if (rectBottomY < rectTopY2) {
            return false;
        }
        if (rectLeftX > rectRightX2) {
            return false;
        }
        if (rectRightX < rectLeftX2) {
            return false;
        }
        return true;
    }


    /**
     * Divides by the given size to normalize: Rect(180, 0, 360, 100) in a 720-wide area spans x
     * 0.25 to 0.75, and the corners come out in triangle-strip order.
     */
    public float[] toPoints(float width, float height) {
        float p1x = this.startX / width;
        float p2x = p1x + this.width / width;
        float p3y = this.startY / height;
        float p4y = p3y + this.height / height;
        return new float[]{
                p1x, p4y, 0f,
                p1x, p3y, 0f,
                p2x, p4y, 0f,
                p2x, p3y, 0f
        };
    }


}
