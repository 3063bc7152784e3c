/*
 * An empty marker interface that RestrictTo limits to its own library.
 */
package util.path;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryScoped {
}
