precision mediump float;
uniform sampler2D u_texture;
varying vec2 v_texCoord;
uniform vec4 u_color;
varying float v_life;
void main() {
    vec4 c = texture2D(u_texture, v_texCoord) * u_color;
    gl_FragColor = vec4(c.rgb, c.a * v_life);
}
