// Stand-in for an ad service's banner size: the placeholder banner takes its size from its layout.
package ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
