/*
 * Deprecated interface that adds nothing of its own and only inherits the members of AdSdk.
 */
package ads;

@Deprecated
public interface LegacyAdApi extends AdSdk {
}
