// Stand-in for the Unity engine's player lifecycle callbacks, not the engine.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
