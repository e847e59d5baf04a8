// Stand-in for Minecraft: records the text drawn.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

public class Font {
    /**
     * Six per character here, unlike Minecraft's per-glyph widths.
     */
    public int m_92852_(Component text) { return text.text().length() * 6; }

    public void m_168645_(Component text, float x, float y, int color, int outlineColor, Matrix4f pose, MultiBufferSource buffers, int light) {
        buffers.m_6299_(new RenderType("text")).drawn().add(String.format("\"%s\" #%08x outline #%08x", text.text(), color, outlineColor));
    }
}
