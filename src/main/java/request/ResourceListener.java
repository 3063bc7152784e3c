package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * Hears a loaded resource; returns true when it handled it (the target is then not set).
 */
public interface ResourceListener<ResourceT> {
    boolean handleResource(ResourceT resource, Object model, Target<ResourceT> target, DataSource dataSource, boolean firstFlag, boolean secondFlag);
}
