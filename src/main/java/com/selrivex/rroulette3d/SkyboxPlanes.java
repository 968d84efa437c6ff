/*
 * Builds three planes of equal size as sides of a skybox: planeOn sits centred at depth pZ.
 * planeSol is shifted half a width left and planeAlt half a width down, and both sit half a width
 * behind pZ. Callers set their materials and add all three to a Rajawali renderer.
 */
package com.selrivex.rroulette3d;

import rajawali.materials.SimpleMaterial;
import rajawali.primitives.Plane;
import rajawali.renderer.RajawaliRenderer;

public class SkyboxPlanes {

    private Plane planeAlt,
            planeSol,
            planeOn;

    public SkyboxPlanes(float pWidth, float pHeight, int pZ) {

        planeAlt = new Plane(pWidth, pHeight, 1, 1);
        planeAlt.setName("planeAlt");

        planeSol = new Plane(pWidth, pHeight, 1, 1);
        planeSol.setName("planeSol");

        planeOn = new Plane(pWidth, pHeight, 1, 1);
        planeOn.setName("planeOn");

        planeOn.setPosition(0, 0, pZ);
        planeOn.setRotation(0, 0, -90);
        // With pWidth 10 and pZ 20, planeSol lands at (-5, 0, 15) and planeAlt at (0, -5, 15).
        // Every offset uses pWidth, so pHeight never moves a plane.
        planeSol.setPosition(-pWidth / 2, 0, pZ - (pWidth / 2));
        planeSol.setRotation(90, 90, 180);
        planeAlt.setPosition(0, -pWidth / 2, pZ - (pWidth / 2));
        planeAlt.setRotation(90, 180, -90);
    }

    public void setMaterial(SimpleMaterial pAlt, SimpleMaterial pSol, SimpleMaterial pOn) {
        planeAlt.setMaterial(pAlt);
        planeSol.setMaterial(pSol);
        planeOn.setMaterial(pOn);
    }

    public void addChild(RajawaliRenderer pRenderer) {
        pRenderer.addChild(planeAlt);
        pRenderer.addChild(planeSol);
        pRenderer.addChild(planeOn);
    }

    public Plane getPlaneAlt() {
        return planeAlt;
    }

    public Plane getPlaneSol() {
        return planeSol;
    }

    public Plane getPlaneOn() {
        return planeOn;
    }

}
