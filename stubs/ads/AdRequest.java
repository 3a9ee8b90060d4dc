// Stand-in for an ad service's request: there is no ad service here, so it carries nothing.
package ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
