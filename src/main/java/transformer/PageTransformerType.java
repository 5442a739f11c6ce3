/*
 * Lists thirteen page transformer kinds; Default comes first, with ordinal zero.
 */
package transformer;

public enum PageTransformerType {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom
}
