package rafting.king.gardenphotoeditor;

import android.graphics.PointF;

public class PointVector extends PointF {


    public PointVector() {
        super();
    }


    public void normalize() {
        float magnitude = (float) Math.sqrt(x * x + y * y);
        x /= magnitude;
        y /= magnitude;
    }


    public static float angleBetween(PointVector a, PointVector b) {
        a.normalize();
        b.normalize();
        return (float) ((Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x)) * (180 / Math.PI));
    }

}
