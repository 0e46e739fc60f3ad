precision mediump float;
uniform sampler2D u_texture;
varying vec2 v_texCoord;
varying float v_life;
void main() {
    vec4 c = texture2D(u_texture, v_texCoord);
    gl_FragColor = vec4(c.rgb, c.a * v_life);
}
