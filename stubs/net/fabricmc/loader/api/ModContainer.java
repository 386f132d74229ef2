// Stand-in for Fabric Loader's ModContainer.
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.*;

public interface ModContainer {
    ModMetadata getMetadata();
}
