#version 150

// Samples the image unlit and unshaded, so the shader pack's grading does not change its colours.
uniform sampler2D Sampler0;

in vec2 texCoord0;

out vec4 fragColor;

void main() {
    vec4 color = texture(Sampler0, texCoord0);
    if (color.a < 0.1) discard;
    fragColor = color;
}
