/*
 * Keeps six square background planes in a sliding row: a centre plane in orta, with stacks in sag
 * and sol on either side. setOpen and setClosed lay the row out around one of two points. change
 * moves the row a step toward the side yon picks, and swipe moves the centre plane between the
 * lists. yon, orta, mState and mSelected are static and shared with other classes.
 */
package com.selrivex.rroulette3d;

import java.util.ArrayList;
import java.util.List;

import rajawali.animation.Animation3D;
import rajawali.lights.PointLight;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.primitives.Plane;

public class BackgroundChanger {

	public enum state {
		open, closed
	};

	/**
	 * Direction for change and swipe: negative brings in sag's last plane, positive brings in
	 * sol's, and zero does nothing.
	 */
	public static int yon = -1;
	private float mX = .45f;
	private float mY = -2f;
	/**
	 * setOpen() places the nearest side planes at z -1.0.
	 */
	private float mZ = -2f;

	private float mHeight = 1.2f;
	private float mWidth = mHeight;
	private List<Plane> sag;
	private List<Plane> sol;
	public static Plane orta;
	private PointLight mLight = new PointLight();

	private Plane p1, p2, p3, p4, p5, p6;
	public static state mState;
	private SimpleMaterial currentBackgroundMaterial;

	private Animation3D anim;

	private float mSX, mSY, mSZ;
	public static int mSelected;

	/**
	 * Puts p6, p1, p2 in sag, p3, p4 in sol and p5 in the centre, then lays them out around the
	 * given point through setClosed.
	 */
	public BackgroundChanger(float x, float y, float z, int selected) {

		mLight.setColor(0xffffffff);
		mLight.setPower(4.0f);

		mSelected = selected;

		mSX = x;
		mSY = y;
		mSZ = z;

		sag = new ArrayList<Plane>();
		sol = new ArrayList<Plane>();

		p1 = new Plane(mWidth, mWidth, 1, 1);
		p1.setName("swiper_" + 0);
		p2 = new Plane(mWidth, mWidth, 1, 1);
		p2.setName("swiper_" + 1);
		p3 = new Plane(mWidth, mWidth, 1, 1);
		p3.setName("swiper_" + 2);
		p4 = new Plane(mWidth, mWidth, 1, 1);
		p4.setName("swiper_" + 3);
		p5 = new Plane(mWidth, mWidth, 1, 1);
		p5.setName("swiper_" + 4);
		p6 = new Plane(mWidth, mWidth, 1, 1);
		p6.setName("swiper_" + 5);

		sag.add(p6);
		sag.add(p1);
		sag.add(p2);
		sol.add(p3);
		sol.add(p4);
		orta = p5;
		setClosed();
	}

	public void setVisible(boolean b) {
		p1.setVisible(b);
		p2.setVisible(b);
		p3.setVisible(b);
		p4.setVisible(b);
		p5.setVisible(b);
		p6.setVisible(b);
	}

	/**
	 * The centre goes to (mX, mY, mZ) and each list's last plane one width to its side and 1
	 * further in z. Each earlier plane sits 0.05 beyond its successor, so sag ends at x 1.65 with
	 * z -0.9, -0.95 and -1.0.
	 */
	public void setOpen() {

		for (Plane p : sol)
			p.setRotation(0f, 10f, -90f);
		for (Plane p : sag)
			p.setRotation(0f, 10f, -90f);
		orta.setPosition(mX, mY, mZ);
		orta.setRotation(0f, 10f, -90f);
		if (sag.size() != 0)
			sag.get(sag.size() - 1).setPosition(mX + mWidth, mY, mZ + 1f);
		if (sol.size() != 0)
			sol.get(sol.size() - 1).setPosition(mX - mWidth, mY, mZ + 1f);

		// Runs backward so each plane reads the z just given to the plane after it.
		for (int i = sag.size() - 2; i >= 0; i--) {

			Plane p = sag.get(i);

			p.setPosition(mX + mWidth, mY, sag.get(i + 1).getZ() + .05f);
		}
		for (int i = sol.size() - 2; i >= 0; i--) {

			sol.get(i).setPosition(mX - mWidth, mY, sol.get(i + 1).getZ() + .05f);
		}
		mState = state.open;
	}

	public void setClosed() {

		for (Plane p : sol)
			p.setRotation(0f, 10f, -90f);
		for (Plane p : sag)
			p.setRotation(0f, 10f, -90f);
		orta.setPosition(mSX, mSY, mSZ);
		orta.setRotation(0f, 10f, -90f);
		if (sag.size() != 0)
			sag.get(sag.size() - 1).setPosition(mSX + mWidth, mSY, mSZ + 1f);
		if (sol.size() != 0)
			sol.get(sol.size() - 1).setPosition(mSX - mWidth, mSY, mSZ + 1f);

		for (int i = sag.size() - 2; i >= 0; i--) {

			Plane p = sag.get(i);

			p.setPosition(mSX + mWidth, mSY, sag.get(i + 1).getZ() + .05f);
		}
		for (int i = sol.size() - 2; i >= 0; i--) {

			sol.get(i).setPosition(mSX - mWidth, mSY, sol.get(i + 1).getZ() + .05f);
		}
		mState = state.closed;
	}

	/**
	 * Each plane gets its own material with one texture, p1 to p6 in argument order.
	 */
	public void setMaterials(TextureInfo frontcity, TextureInfo frontmars, TextureInfo frontmoon,
			TextureInfo fronttron, TextureInfo frontvalley, TextureInfo startup) {
		SimpleMaterial cityMaterial = new SimpleMaterial();
		cityMaterial.addTexture(frontcity);
		SimpleMaterial marsMaterial = new SimpleMaterial();
		marsMaterial.addTexture(frontmars);
		SimpleMaterial moonMaterial = new SimpleMaterial();
		moonMaterial.addTexture(frontmoon);
		SimpleMaterial tronMaterial = new SimpleMaterial();
		tronMaterial.addTexture(fronttron);
		SimpleMaterial valleyMaterial = new SimpleMaterial();
		valleyMaterial.addTexture(frontvalley);
		SimpleMaterial startupMaterial = new SimpleMaterial();
		startupMaterial.addTexture(startup);

		p1.setMaterial(cityMaterial);
		p2.setMaterial(marsMaterial);
		p3.setMaterial(moonMaterial);
		p4.setMaterial(tronMaterial);
		p5.setMaterial(valleyMaterial);
		p6.setMaterial(startupMaterial);
	}

	/**
	 * Only the lists change here, not positions; if the list on the yon side is empty, nothing
	 * happens.
	 */
	public void swipe() {
		if (yon < 0) {
			if (sag.size() >= 1) {
				sol.add(orta);
				orta = sag.get(sag.size() - 1);
				sag.remove(orta);
			}
		}
		if (yon > 0) {
			if (sol.size() >= 1) {
				sag.add(orta);
				orta = sol.get(sol.size() - 1);
				sol.remove(orta);
			}
		}

	}

	public void addChild(RevolverRenderer rvl) {
		rvl.addChild(p1);
		rvl.addChild(p2);
		rvl.addChild(p3);
		rvl.addChild(p4);
		rvl.addChild(p5);
		rvl.addChild(p6);
	}

	public Plane getP1() {
		return p1;
	}

	/**
	 * Replaces only the field; sag, sol and orta keep their planes.
	 */
	public void setP1(Plane p1) {
		this.p1 = p1;
	}

	public Plane getP2() {
		return p2;
	}

	public void setP2(Plane p2) {
		this.p2 = p2;
	}

	public Plane getP3() {
		return p3;
	}

	public void setP3(Plane p3) {
		this.p3 = p3;
	}

	public Plane getP4() {
		return p4;
	}

	public void setP4(Plane p4) {
		this.p4 = p4;
	}

	public Plane getP5() {
		return p5;
	}

	public void setP5(Plane p5) {
		this.p5 = p5;
	}

	public Plane getP6() {
		return p6;
	}

	public void setP6(Plane p6) {
		this.p6 = p6;
	}

	/**
	 * One of eighteen steps of a slide. For yon below zero, the centre and sag's last plane each
	 * move 1.2/18 in x per call. After 18 calls the centre sits one width left at z+1, where sol's
	 * last plane belongs, and the incoming plane has dropped 1 in z into the centre. The other
	 * planes have drifted 18/360 = 0.05, one stack gap, which matches the lists swipe leaves.
	 */
	public void change() {

		if (yon < 0) {

			if (sag.size() >= 1) {

				// Stops before the last plane, which moves separately below.
				for (int i = 0; i < sag.size() - 1; i++) {

					Plane p = sag.get(i);
					p.setZ(p.getZ() - (1f / 360f));

				}

				for (Plane p : sol) {
					p.setZ(p.getZ() + (1f / 360f));
				}
				orta.setPosition(orta.getX() - mWidth / 18f, orta.getY(), orta.getZ() + (1f / 18f));

				Plane last = sag.get(sag.size() - 1);
				last.setX(last.getX() - mWidth / 18f);
				last.setZ(last.getZ() - (1f / 18f));
			}
		}
		if (yon > 0) {
			if (sol.size() >= 1) {

				orta.setPosition(orta.getX() + mWidth / 18f, orta.getY(), orta.getZ() + (1f / 18f));

				for (Plane p : sag) {
					p.setZ(p.getZ() + (1f / 360f));
				}
				for (int i = 0; i < sol.size() - 1; i++) {

					Plane p = sol.get(i);
					p.setZ(p.getZ() - (1f / 360f));

				}

				Plane last = sol.get(sol.size() - 1);
				last.setX(last.getX() + mWidth / 18f);
				last.setZ(last.getZ() - (1f / 18f));

			}
		}
	}

}
