precision mediump float;
uniform sampler2D u_texture;
varying vec2 v_texCoord;
uniform vec2 u_texelSize;
void main() {
    gl_FragColor = (texture2D(u_texture, v_texCoord - u_texelSize) + texture2D(u_texture, v_texCoord) * 2.0
            + texture2D(u_texture, v_texCoord + u_texelSize)) * 0.25;
}
