// Stand-in for the Skeleton library's SkeletonScreen (not served by the registries here):
// placeholders shown over a view until its content is ready. Written for this project; not the library's code.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
