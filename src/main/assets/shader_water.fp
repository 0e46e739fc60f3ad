precision mediump float;
uniform sampler2D u_texture;
varying vec2 v_texCoord;
uniform float u_time;
void main() {
    vec2 ripple = vec2(sin(v_texCoord.y * 40.0 + u_time), cos(v_texCoord.x * 40.0 + u_time)) * 0.004;
    gl_FragColor = texture2D(u_texture, v_texCoord + ripple);
}
