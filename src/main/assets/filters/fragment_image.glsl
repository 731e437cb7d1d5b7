#version 300 es
precision highp float;
in vec2 vTextureCoord;
out vec4 fragColor;
uniform sampler2D sTexture;
uniform sampler2D lutTexture;
// lutConfig: LUT width in px, tiles per row, 1.0 while a LUT is bound
uniform vec3 lutConfig;

void main() {
    vec4 color = texture(sTexture, vTextureCoord);
    float tiles = lutConfig.y;
    float cells = tiles * tiles - 1.0;
    float blue = color.b * cells;
    vec2 quad1 = vec2(mod(floor(blue), tiles), floor(floor(blue) / tiles));
    vec2 quad2 = vec2(mod(ceil(blue), tiles), floor(ceil(blue) / tiles));
    float tile = 1.0 / tiles;
    vec2 rg = 0.5 / lutConfig.x + (tile - 1.0 / lutConfig.x) * color.rg;
    vec4 c1 = texture(lutTexture, quad1 * tile + rg);
    vec4 c2 = texture(lutTexture, quad2 * tile + rg);
    vec4 lut = vec4(mix(c1, c2, fract(blue)).rgb, color.a);
    fragColor = mix(color, lut, lutConfig.z);
}
