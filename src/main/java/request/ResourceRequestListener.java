/*
 * A deprecated listener base whose subclasses must implement handleResource; clearModel does
 * nothing unless overridden.
 */
package request;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class ResourceRequestListener<ResourceT> implements ResourceListener<ResourceT> {
    public ResourceRequestListener() {
    }

    public void clearModel(Object model) {
    }

    /**
     * Receives the loaded resource with its model, target, data source and two flags, and returns
     * a boolean result.
     */
    public abstract boolean handleResource(ResourceT resource, Object model, Target<ResourceT> target, DataSource dataSource, boolean firstFlag, boolean secondFlag);
}
