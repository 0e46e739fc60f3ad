precision mediump float;
uniform sampler2D u_texture;
varying vec2 v_texCoord;
uniform vec4 u_color;
void main() {
    gl_FragColor = texture2D(u_texture, v_texCoord) * u_color;
}
