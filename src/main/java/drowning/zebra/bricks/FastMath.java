/*
 * Float helpers for absolute value, atan2 and degree sine and cosine, the trig ones computed
 * through Math.
 */
package drowning.zebra.bricks;

public class FastMath {

	public static float abs(float a){
		// -0f is not below 0, so it comes back as -0f.
		return a<0?-a:a;
	}

	/**
	 * In radians, as Math.atan2.
	 */
	public static float atan2(float y,float x){
		return (float)Math.atan2(y,x);
	}

	public static float cosDeg(float grados){
		return (float)Math.cos(Math.toRadians(grados));
	}

	public static float sinDeg(float grados){
		return (float)Math.sin(Math.toRadians(grados));
	}
}
