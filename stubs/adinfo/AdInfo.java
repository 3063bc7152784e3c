/* Stand-in for a type of the vivo ad SDK (an AAR no public registry serves); the app only declares listeners of it. */
package adinfo;

public class AdInfo {
}
