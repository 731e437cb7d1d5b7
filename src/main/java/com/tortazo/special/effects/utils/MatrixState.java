/*
 * Keeps the model, view and projection matrices used for drawing, built with
 * android.opengl.Matrix. Calls such as translate, rotate and scale change the single model matrix
 * in place and return this, so they can be chained. pushMatrix and popMatrix save and restore
 * copies of that matrix on a stack. The constructor sets the model matrix to identity and places
 * the camera at (0, 0, 1.001) looking at the origin. It leaves the projection all zeros, so
 * setProjectFrustum or setProjectOrtho must run before getFinalMatrix gives a usable result.
 */
package com.tortazo.special.effects.utils;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.Stack;

public class MatrixState {
	//存储投影矩阵
	public float[] mProjMatrix=new float[16];
	//存储摄像机矩阵
	public float[] mVMatrix=new float[16];
	//当前要生成的矩阵
	private float[] currMatrix;
	//存储矩阵的栈
	private Stack<float[]> stack=new Stack<>();
	/**
	 * Direct, native-ordered buffer holding the last position passed to setCamera; each call
	 * replaces it.
	 */
	FloatBuffer cameraLocation;//摄像机位置
	public MatrixState() {
		currMatrix=new float[16];
		//初始化单位矩阵
		Matrix.setIdentityM(currMatrix,0);
		// A rotation of 0 degrees is the identity, so currMatrix stays the identity.
		setRotateM(0, 1, 0, 0);
		setCamera(0, 0, 1.001f,
				0, 0, 0,
				0, 1.0f, 0);
	}

	public FloatBuffer getCameraLocation() {
		return cameraLocation;
	}

	//获取具体物体的总变换矩阵
	public float[] getFinalMatrix(){
		float[] mm=new float[16];
		float[] vm=new float[16];
		// Multiplies view by model, then projection by that product, giving P·V·M. The result is a
		// fresh array, so later transforms do not change it.
		Matrix.multiplyMM(vm, 0, mVMatrix, 0, currMatrix, 0);
		Matrix.multiplyMM(mm, 0, mProjMatrix, 0, vm, 0);
		return mm;
	}
	//获取具体物体的变换矩阵
	public float[] getMMatrix()
	{
		// Returns the live array, not a copy, so later transforms show through it.
		return currMatrix;
	}
	//弹出
	public MatrixState popMatrix(){
		// Each pop needs an earlier push, because Stack.pop throws EmptyStackException on an empty
		// stack.
		float[] temp=stack.pop();
		if(temp==null){
			return this;
		}
		for (int i = 0; i < 16; i++) {
			currMatrix[i]=temp[i];
		}
		return this;
	}
	//压栈
	public MatrixState pushMatrix(){
		float[] temp=new float[16];
		for (int i = 0; i < 16; i++) {
			temp[i]=currMatrix[i];
		}
		stack.push(temp);
		return this;
	}
	//旋转
	public MatrixState rotate(float angle,float x,float y,float z){
		// rotateM post-multiplies the matrix, so the transform called last is the first one
		// applied to vertices.
		Matrix.rotateM(currMatrix, 0, angle, x, y, z);
		return this;
	}
	public MatrixState rotateX(float angle){
		return rotate(angle, 1, 0, 0);
	}
	public MatrixState rotateY(float angle){
		return rotate(angle, 0, 1, 0);
	}
	public MatrixState rotateZ(float angle){
		return rotate(angle, 0, 0, 1);
	}
	//缩放
	public MatrixState scale(float x,float y,float z){
		Matrix.scaleM(currMatrix, 0, x, y, z);
		return this;
	}
	public MatrixState scaleX(float x){
		return scale(x, 1, 1);
	}
	public MatrixState scaleY(float y){
		return scale(1, y, 1);
	}
	public MatrixState scaleZ(float z){
		return scale(1, 1, z);
	}
	//设置摄像机
	public MatrixState setCamera
	(
			float cx,	//摄像机位置x
			float cy,	//摄像机位置y
			float cz,	//摄像机位置z
			float tx,	//摄像机目标点x
			float ty,	//摄像机目标点y
			float tz,	//摄像机目标点z
			float upx,	//摄像机UP向量X分量
			float upy,	//摄像机UP向量Y分量
			float upz	//摄像机UP向量Z分量
	) {
		Matrix.setLookAtM(mVMatrix, 0, cx, cy, cz, tx, ty, tz, upx, upy, upz);
		cameraLocation=(FloatBuffer)Util.createBuffer(new float[]{cx,cy,cz});
		return this;
	}
	//设置透视投影参数
	public MatrixState setProjectFrustum
	(
			float left,		//near面的left
			float right,    //near面的right
			float bottom,   //near面的bottom
			float top,      //near面的top
			float near,		//near面距离
			float far       //far面距离
	) {
		Matrix.frustumM(mProjMatrix, 0, left, right, bottom, top, near, far);
		return this;
	}
	//设置正交投影参数
	public MatrixState setProjectOrtho
	(
			float left,		//near面的left
			float right,    //near面的right
			float bottom,   //near面的bottom
			float top,      //near面的top
			float near,		//near面距离
			float far       //far面距离
	) {
		Matrix.orthoM(mProjMatrix, 0, left, right, bottom, top, near, far);
		return this;
	}

	public MatrixState setRotateM(float a,float x,float y,float z) {
		Matrix.setRotateM(currMatrix, 0, a, x, y, z);
		return this;
	}
	//平移
	public MatrixState translate(float x,float y,float z){
		Matrix.translateM(currMatrix, 0, x, y, z);
		return this;
	}
	public MatrixState translateX(float x){
		return translate(x, 0, 0);
	}
	public MatrixState translateY(float y){
		return translate(0, y, 0);
	}
	public MatrixState translateZ(float z){
		return translate(0, 0, z);
	}


}
