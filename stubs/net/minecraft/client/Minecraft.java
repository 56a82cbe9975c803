// Stand-in for Minecraft's client: the instance with the client level and the game renderer that
// the host sets up.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The client level, null before a world is joined. */
    public ClientLevel f_91073_;
    /** The game renderer, null before the first frame. */
    public GameRenderer f_91063_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
