#version 300 es
#extension GL_OES_EGL_image_external_essl3 : require
precision highp float;
in vec2 vTextureCoord;
out vec4 fragColor;
uniform samplerExternalOES sTexture;
uniform sampler2D lutTexture;
// 1 while a LUT is bound, 0 shows the camera frame as it is
uniform int type;

// 512x512 lookup: 8x8 tiles of 64x64, blue picks the tile, red and green the texel in it
vec4 lookup(vec4 color) {
    float blue = color.b * 63.0;
    vec2 quad1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));
    vec2 quad2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));
    vec2 rg = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;
    vec4 c1 = texture(lutTexture, quad1 * 0.125 + rg);
    vec4 c2 = texture(lutTexture, quad2 * 0.125 + rg);
    return vec4(mix(c1, c2, fract(blue)).rgb, color.a);
}

void main() {
    vec4 color = texture(sTexture, vTextureCoord);
    fragColor = type == 1 ? lookup(color) : color;
}
